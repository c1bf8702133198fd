<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>角色编辑</title></head>
<body><h1>角色编辑</h1></body>
</html>
