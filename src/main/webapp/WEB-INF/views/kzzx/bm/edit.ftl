<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>部门编辑</title></head>
<body><h1>部门编辑</h1></body>
</html>
