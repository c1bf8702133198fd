<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>模块权限</title></head>
<body><h1>模块权限</h1></body>
</html>
